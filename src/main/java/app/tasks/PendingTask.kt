package app.tasks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

// The Play services task and its completion listener, as the push and task code use them.
typealias PendingTask = Task<Any?>

typealias CompletionListener = OnCompleteListener<Any?>
