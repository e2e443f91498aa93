/*
 * Captures the generic type Map<String, List<String>> so Gson can deserialize into it despite type
 * erasure.
 */
package com.syvivex.b2b.ui

import com.google.gson.reflect.TypeToken

class SearchDrawerHelperUpdateMenuMapType : TypeToken<Map<String, List<String>>>()
