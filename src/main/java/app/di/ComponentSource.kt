package app.di

import dagger.hilt.internal.GeneratedComponentManager

/** A class that owns a generated component (a Hilt fragment or activity). */
interface ComponentSource : GeneratedComponentManager<Any>
