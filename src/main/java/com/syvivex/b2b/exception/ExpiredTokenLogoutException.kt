/*
 * Carries only a string resource for the expired-token error text.
 */
package com.syvivex.b2b.exception

import ua.com.evnotia.demo.R

class ExpiredTokenLogoutException : HandledException(R.string.error_auth_token_expired)
