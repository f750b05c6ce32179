package app.emoji.support

import app.api.ApiService

/**
 * Requests the guess-emoji data for the given query from the API.
 */
suspend fun Fetch(
    emojisRepository: ApiService,
    qTypeId: String,
    qSubType: String,
    qText: String,
    qImage: String,
    pack: String
) = emojisRepository.fetchGuessEmoji(
  qTypeId = qTypeId,
  qSubType = qSubType,
  qText = qText,
  qImage = qImage,
  pack = pack,
)
