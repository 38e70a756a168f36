package app.vehicle.screen

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The app rating prompt's answers (design.AppRatingDialog), each one of the view model's steps run in its scope:
 * declined (the refused version kept, the feedback form opened), rated (the rating kept, the app's store page
 * opened), later (the prompt snoozed).
 */
fun VehicleScreenViewModel.onShareFeedback() {
    viewModelScope.launch { StepOneCoroutine(this@onShareFeedback).run(this) }
}

fun VehicleScreenViewModel.onRate() {
    viewModelScope.launch { StepTwoCoroutine(this@onRate).run(this) }
}

fun VehicleScreenViewModel.onLater() {
    viewModelScope.launch { StepThreeCoroutine(this@onLater).run(this) }
}
