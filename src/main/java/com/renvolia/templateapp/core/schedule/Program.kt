package com.renvolia.templateapp.core.schedule

/**
 * One programme of the schedule feed's "programs" list, as Gson reads it; nothing reads its fields.
 */
class Program
