package logging

/** The name the given code imports for AppLogger. */
typealias AppLogger = app.logging.AppLogger
