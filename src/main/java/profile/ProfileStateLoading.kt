package profile

/** Whether the profile is still loading ([ProfileState.isLoading]), as the profile screen reads it. */
val ProfileState.loading: Boolean
    get() = isLoading
