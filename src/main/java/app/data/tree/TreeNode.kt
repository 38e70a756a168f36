package app.data.tree

/**
 * The root node of a field schema's parse tree, as app.filter's FieldSource and FieldProvider hand it
 * out (its users read it only as a value).
 */
interface TreeNode
