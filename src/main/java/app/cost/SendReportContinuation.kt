/*
 * Sends one bug report when invoked as a suspend lambda. It takes the next value from
 * feedbackState.rates as a ReportApi, copies the report fields into a ReportDto and returns
 * sendReport's result.
 */
package app.cost

import app.bugreport.BugReport
import cz.prinenix.api.bff.v1.AttachmentDto
import cz.prinenix.api.bff.v1.ReportApi
import cz.prinenix.api.bff.v1.ReportDto

internal class SendReportContinuation(
    private val feedbackState: CostPair,
    private val report: BugReport
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val api = feedbackState.rates.loadNext<Any?>() as ReportApi
        // A missing attachment stays null in the DTO, and a present one is always tagged as a zip.
        val attachment = report.attachment?.let {
            AttachmentDto(
                it.id,
                it.content,
                it.fileName,
                AttachmentDto.MimeType.APPLICATION_ZIP
            )
        }
        return api.sendReport(
            ReportDto(
                report.name,
                report.surname,
                report.email,
                report.description,
                report.appVersion,
                report.vin,
                attachment
            )
        )
    }
}
