package app.steps

/** The stepped range (app.ranges.IntRangeStep) under the name the charging limit state imports. */
typealias IntRangeStep = app.ranges.IntRangeStep
