/*
 * Reports that regions failed to load, through a fixed string resource.
 */
package com.syvivex.b2b.exception

import ua.com.evnotia.demo.R

class RegionFailedToLoadException : HandledException(R.string.error_failed_to_load_regions)
