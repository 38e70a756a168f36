package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class TodoListDto(
    @Json(name = "todos")
    val todos: List<TodoDto>
)
