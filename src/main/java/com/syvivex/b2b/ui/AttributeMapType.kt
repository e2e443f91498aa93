/*
 * Supplies the Gson type token for maps of string lists.
 */
package com.syvivex.b2b.ui

import com.google.gson.reflect.TypeToken

class AttributeMapType : TypeToken<Map<String, List<String>>>()
