package app.fetch

import A7.ServiceLocator
import B7.ScopeResolver
import Xt.KResult
import Y5.InvoiceRepository

// Resolves the repository from the given scope and wraps the result of its call.
suspend fun fetchInvoice(provider: ServiceLocator, input: String): KResult =
    KResult(
        (provider as ScopeResolver).resolve(InvoiceRepository::class).getInvoice(input)
    )
