package app.logging4

/**
 * The logger the Ktor-style helpers in this package take: SLF4J's.
 */
typealias Logger = org.slf4j.Logger
