package app.discover.view

/** Controls the bucket rows of Discover; the fragment keeps one but the first commit never sets it. */
interface BucketsController
