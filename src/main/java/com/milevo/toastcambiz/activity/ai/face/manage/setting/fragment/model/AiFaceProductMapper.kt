package com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model

import com.milevo.toastcambiz.api.model.AIFaceSetting

/**
 * iaBetaTester and expirationDate are copied as they are.
 */
object AiFaceProductMapper {
    @JvmStatic
    fun toProductItem(product: AIFaceSetting.Product) = AiFaceProductItem(
        iaBetaTester = product.iaBetaTester,
        expirationDate = product.expirationDate
    )
}
