package app.ui10

/** The second capability step under the name the trip statistics loader uses: [CapabilityFlows]. */
typealias CapabilityFlowMerger = CapabilityFlows
