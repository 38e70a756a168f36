package cz.beldavik.prinenix.feature.vehicleservicesbackup.model

/** The kind of service one backup entry holds (charging or air conditioning): the entry the backup list opens. */
typealias BackupContent = app.vehicle.backup2.BackupContentType
