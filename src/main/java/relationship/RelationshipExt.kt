/*
 * Adds a short alias for the keypad button type and a reverse query that turns a checked radio id
 * into a sex code before asking the view model.
 */
package relationship

import android.content.Context
import com.pelnerix.etool.R

/** The chain tab's name for a keypad button. */
typealias RelationShipBtn = RelationshipButton

/**
 * Reverse query: what the person I call [originCall] calls me. [mineSexIndex] is the checked
 * radio button of my sex; the page's relationship() answers with reverse = true.
 */
suspend fun RelationshipViewModel.queryMyRelationshipCall(context: Context, mineSexIndex: Int, originCall: String): String {
    val sex = if (mineSexIndex == R.id.rb_mine_female) 0 else 1
    val result = queryRelationship(RelationshipOption(originCall, "", sex, "", true, "", 42))
    // An empty answer becomes the localized failure text, so callers never receive an empty
    // string.
    return result.ifEmpty { context.getString(R.string.relationship_failed) }
}
