/*
 * Koin module for the domain layer, which declares no definitions.
 */
package io.renleno.games.truco.offline.lite.domain.di

import org.koin.dsl.module

val domainModule = module { }
