package repository

/** The loader of the stored records (each load gives a [records.Records]). */
typealias RecordRepository = app.loader.Loader
