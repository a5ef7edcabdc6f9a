package base

/** The order view's router; nothing in this part routes through it. */
class Router
