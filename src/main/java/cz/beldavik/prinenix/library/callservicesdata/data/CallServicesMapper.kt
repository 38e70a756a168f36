/*
 * Converts the call-services DTO tree into domain objects. Each field is copied one to one, and
 * the nested working hours and time ranges are mapped list by list.
 */
package cz.beldavik.prinenix.library.callservicesdata.data

import app.dealer.info.CallServicesData
import app.dealer.info.InfoLine
import app.dealer.info.Time
import app.dealer.info.WorkingHours

public fun toDomain(dto: CallServicesDataDto): CallServicesData {
    // run lets the info line's properties be read without a prefix; an empty workingHours or times
    // list maps to an empty list.
    val infoLine = dto.infoLine.run {
        InfoLine(
            phone = phone,
            email = email,
            isNonstop = isNonstop,
            workingHours = workingHours.map { workingHoursDto ->
                WorkingHours(
                    from = workingHoursDto.from,
                    to = workingHoursDto.to,
                    times = workingHoursDto.times.map { timeDto ->
                        Time(
                            from = timeDto.from,
                            to = timeDto.to,
                        )
                    },
                )
            },
        )
    }

    return CallServicesData(
        roadsideAssistance = dto.roadsideAssistance,
        infoLine = infoLine,
    )
}
