package heating

/**
 * Generation of the car's auxiliary heating: Classic (basic capability), Baseline (with a target
 * temperature setting) or Octavia (neither capability).
 */
enum class ClimateMode {
    Classic,
    Baseline,
    Octavia,
}
