package app.database.access

import app.loader.Loader
import cz.beldavik.prinenix.app.main.system.ApplicationDatabase
import app.typeinfo.typeQualifier
import rw.Scope

/**
 * Like every getter here, this depends on a Loader bound with this qualifier.
 */
suspend fun Scope.getOrderedVehicleDao(): OrderedVehicleDao = get<Loader>(typeQualifier<ApplicationDatabase>()).loadFirst<ApplicationDatabase>().getOrderedVehicleDao()
