/*
 * Koin module for the presentation layer, which declares no definitions.
 */
package io.renleno.games.truco.offline.lite.presentation.di

import org.koin.dsl.module

val presentationModule = module { }
