/*
 * Reports missing network connectivity through its fixed no-connection string resource.
 */
package com.syvivex.b2b.exception

import ua.com.evnotia.demo.R

class NoConnectionException : HandledException(R.string.error_no_connection)
