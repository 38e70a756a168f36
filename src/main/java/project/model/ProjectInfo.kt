package project.model

import app.links.ErrorCallbackTask

/** One library of the app's open-source notices, as its metadata entry describes it. */
data class ProjectInfo(
    val uniqueId: String,
    val artifactVersion: String?,
    val name: String,
    val description: String?,
    val website: String?,
    val developers: List<Developer>,
    val organization: Organization?,
    val scm: ScmInfo?,
    val licenses: Set<License>,
    val funding: Set<ErrorCallbackTask>,
    val tag: String?,
)
