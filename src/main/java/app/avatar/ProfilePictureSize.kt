package app.avatar

/** The size of the user's round picture under the name the profile screen uses: [AvatarSize] (Small, Medium, Large). */
typealias ProfilePictureSize = AvatarSize
