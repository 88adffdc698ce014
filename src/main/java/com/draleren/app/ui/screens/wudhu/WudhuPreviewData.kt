/*
 * Gives Compose previews a wudhu step to render, one preview for each step the local repository
 * returns.
 */
package com.draleren.app.ui.screens.wudhu

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.draleren.app.data.domain.model.WudhuStep
import com.draleren.app.data.repository.LocalDataRepositoryImpl

// Preview data: the steps the app shows.
val wudhuStepList: List<WudhuStep> = LocalDataRepositoryImpl().getWudhuSteps()

class PreviewParameterWudhuStepProvider : PreviewParameterProvider<WudhuStep> {
    // The list is built once, when the file's top-level value is first read, and is then walked as
    // a sequence.
    override val values: Sequence<WudhuStep> = wudhuStepList.asSequence()
}
