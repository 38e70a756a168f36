/*
 * Calls getSolbeVo for a vin on the air-conditioning API obtained from the settings' loader.
 */
package solbevo.data

import cz.prinenix.api.bff_air_conditioning.v2.AirConditioningApi

public suspend fun AppSettings.getSolbeVo(vin: String) =
    loader.loadNext<AirConditioningApi>().getSolbeVo(vin)
