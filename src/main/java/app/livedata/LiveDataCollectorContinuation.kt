package app.livedata
