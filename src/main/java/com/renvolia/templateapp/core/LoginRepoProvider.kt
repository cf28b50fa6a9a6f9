/*
 * Exposes an AuthService to components that need login operations.
 */
package com.renvolia.templateapp.core

import app.auth5.AuthService

interface LoginRepoProvider {
    val loginRepo: AuthService
}
