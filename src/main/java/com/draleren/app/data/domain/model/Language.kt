/*
 * Enumerates three language constants plus NOT_DEFINED; unlike Illustration, it carries no
 * serialization annotation.
 */
package com.draleren.app.data.domain.model

enum class Language {
    EN, DE, BA,NOT_DEFINED
}
