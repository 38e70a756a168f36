package app.flow11

import app.flow11.P_2
import app.flow11.p_2
import app.flow11.r_2

// Starts a lazy job for the store and collects its update flow until that job is done.
suspend fun Du.A_2.collectLazy(repository: P_2) {

    // The job is LAZY, so it starts only when something awaits it.
    val awaitedState = Bu.G_2.D(this, start = Bu.E_2.LAZY, block = r_2(repository, null))

    // The update flow is combined with the job's completion, so collection ends once that job
    // finishes.
    val collector = Eu.I_2(
        Eu.K_2(repository.e, p_2(awaitedState, null)),
        If.j(awaitedState, null, 12),
    )

    collector.collect(Eu.t_2(this, 2))

}
