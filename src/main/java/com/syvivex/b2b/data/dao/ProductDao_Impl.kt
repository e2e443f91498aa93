package com.syvivex.b2b.data.dao

import androidx.room.RoomDatabase
import com.syvivex.b2b.data.TypeConverter

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "FAKE_OVERRIDE")
public class ProductDao_Impl(
  __db: RoomDatabase,
) : ProductDao {
  /**
   * One converter instance is created per DAO and shared by every adapter and query that goes
   * through this object.
   */
  public val __typeConverter: TypeConverter = TypeConverter()

  public val __db: RoomDatabase

  /**
   * Each entity type has its own insertion adapter, held for the whole life of this DAO.
   */
  public val __insertionAdapterOfCategory: CategoryInsertionAdapter

  public val __insertionAdapterOfBrand: BrandInsertionAdapter

  public val __insertionAdapterOfBrandGroup: BrandGroupInsertionAdapter

  public val __insertionAdapterOfProduct: ProductInsertionAdapter

  public val __insertionAdapterOfProductGroup: ProductGroupInsertionAdapter

  public val __insertionAdapterOfProductIndex: ProductIndexInsertionAdapter

  public val __insertionAdapterOfFunctionalAttribute: FunctionalAttributeInsertionAdapter

  public val __insertionAdapterOfStaff: StaffInsertionAdapter

  public val __insertionAdapterOfOddments: OddmentsInsertionAdapter

  public val __insertionAdapterOfTag: TagInsertionAdapter

  public val __insertionAdapterOfMarker: MarkerInsertionAdapter

  public val __insertionAdapterOfAttributeModel: AttributeModelInsertionAdapter

  public val __insertionAdapterOfProductAttributeModel: ProductAttributeModelInsertionAdapter

  public val __insertionAdapterOfUserSearchModel: UserSearchModelInsertionAdapter

  public val __insertionAdapterOfFavoriteModel: FavoriteModelInsertionAdapter

  /**
   * Each bulk removal or clear has its own statement object, kept here.
   */
  public val __preparedStmtOfRemoveAllCategories: RemoveAllCategoriesStatement

  public val __preparedStmtOfRemoveAllBrands: RemoveAllBrandsStatement

  public val __preparedStmtOfRemoveAllBrandGroups: RemoveAllBrandGroupsStatement

  public val __preparedStmtOfRemoveAllProducts: RemoveAllProductsStatement

  public val __preparedStmtOfRemoveAllProductGroups: RemoveAllProductGroupsStatement

  public val __preparedStmtOfRemoveAllProductIndexes: RemoveAllProductIndexesStatement

  public val __preparedStmtOfRemoveAllOddments: RemoveAllOddmentsStatement

  public val __preparedStmtOfRemoveAllFunctionalAttributes: RemoveAllFunctionalAttributesStatement

  public val __preparedStmtOfRemoveAllStaffs: RemoveAllStaffsStatement

  public val __preparedStmtOfClearTags: ClearTagsStatement

  public val __preparedStmtOfClearFavoritesTags: ClearFavoritesTagsStatement

  public val __preparedStmtOfClearMarkers: ClearMarkersStatement

  public val __preparedStmtOfClearAttributes: ClearAttributesStatement

  public val __preparedStmtOfClearProductAttribute: ClearProductAttributeStatement

  public val __preparedStmtOfClearFavorites: ClearFavoritesStatement

  init {
    // The constructor parameter has the same name as the property, so `this.` is needed to reach
    // the property; the bare name refers to the read-only parameter.
    this.__db = __db
  }
}
