package app.mathutil
