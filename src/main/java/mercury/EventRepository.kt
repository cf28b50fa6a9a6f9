package mercury

import mercury.events.MercuryEventMapper
import mercury.events.MercuryEventQueue

/**
 * Where analytics events go: the mapper that turns them into ad-lifecycle events and the queue
 * that stores them for upload.
 */
internal class EventRepository(val eventMapper: MercuryEventMapper, val mercuryEventQueue: MercuryEventQueue)
