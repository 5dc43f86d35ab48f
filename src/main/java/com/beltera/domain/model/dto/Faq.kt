/*
 * Holds one help entry with text, an image id, optional links and a button callback.
 */
package com.beltera.domain.model.dto

import androidx.annotation.Keep

@Keep
data class Faq(

    val title: String,
    val description: String,
    val imageResource: Int,
    val links: List<Link>? = null,
    val buttonText: String? = null,
    val onButtonClick: (() -> Unit)? = null

)
