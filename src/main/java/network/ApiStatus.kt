/*
 * Tells whether an ApiResult holds data (SUCCESS) or a caught exception (ERROR).
 */
package network

enum class ApiStatus { SUCCESS, ERROR }
