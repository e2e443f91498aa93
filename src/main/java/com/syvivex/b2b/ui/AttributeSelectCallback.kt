/*
 * Keeps the owner's attribute filter, stored as JSON in its parameters, in step with a drawer
 * item's selection. Each call decodes the map, adds or removes one value under the item's
 * attribute key, and encodes the map back.
 */
package com.syvivex.b2b.ui

import com.google.gson.Gson
import com.syvivex.b2b.extensions.toJson
import com.syvivex.b2b.ui.view.SelectableDrawerItem
import java.lang.reflect.Type

internal class AttributeSelectCallback(private val owner: SearchDrawerHelper) : Function1<SelectableDrawerItem, Unit> {
    override fun invoke(item: SelectableDrawerItem) {
        val gson = Gson()
        val collectionType: Type = AttributeMapType().type
        // A null attributesJson decodes as an empty map, so the first selection creates the map.
        val attributeValues: MutableMap<String, MutableList<String?>?> = gson.fromJson(owner.params?.attributesJson ?: "{}", collectionType)
        if (item.isSelectedInGroup) {
            if (attributeValues[item.attributeIdentifier] == null) {
                attributeValues[item.attributeIdentifier] = mutableListOf(item.productAttributeValue)
            } else {
                attributeValues[item.attributeIdentifier]?.add(item.productAttributeValue)
            }
        } else {
            // When the last value is removed, the attribute key is dropped too, so the JSON keeps
            // no empty lists.
            if (attributeValues[item.attributeIdentifier]?.isNotEmpty() == true) {
                attributeValues[item.attributeIdentifier]?.remove(item.productAttributeValue)
            }
            if (attributeValues[item.attributeIdentifier]?.isEmpty() == true) {
                attributeValues.remove(item.attributeIdentifier)
            }
        }

        // If params is null, the safe call skips the assignment and nothing is stored.
        owner.params?.attributesJson = attributeValues.toJson()
    }
}
