package app.core

/**
 * One row of a multi-select list (SelectableListItemContent, case 0): the row is checked while
 * [id] is in the selection set; [label] is the text shown beside the checkbox.
 */
data class SelectableEntry(
    val id: String,
    val label: String
)
