/*
 * Exposes the brand repository to certificate screens; it adds no logic of its own.
 */
package com.syvivex.b2b.viewmodel

import com.syvivex.b2b.data.repository.BrandRepository

class CertificatesViewModel(
        val brandRepository: BrandRepository
) : BaseViewModel()
