package app.commission.query

import solbevo.data.MultiEntityInsertionAdapter
import androidx.room.RoomDatabase
import app.lanrotix.DeleteStatements
import converters.DateConverter

/**
 * Camada de acesso de dados para checkpoints de pedidos.
 *
 * Gerencia operações de persistência local usando [RoomDatabase]
 * e helpers internos.
 */
class CheckpointRepository(
    // Guarda a instância de banco de dados para conexão Room.
    val database: RoomDatabase,
) {

    // Conversor de tipos usado pelas operações do banco.
    val testHttpRequestCall = DateConverter()

    // Utilidades locais para escritas auxiliares.
    val checkpointDao = MultiEntityInsertionAdapter(database, this, 24)
    /**
     * Both properties build a DeleteStatements on the same database. Only the second argument
     * tells them apart, so keep each value paired with its property.
     */
    val checkpointQueries = DeleteStatements(database, 1)
    /**
     * Swapping 1 and 2 would silently swap the two helpers.
     */
    val checkpointWriter = DeleteStatements(database, 2)
}
