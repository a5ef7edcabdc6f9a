package profile

/**
 * What the edit-data screen edits. Declared in the order the screen's input check takes them (its
 * first, second and third rule): a phone number (only an unchanged one hides save), the email
 * (non-blank and changed) and the name (first and last name, both non-blank, one changed).
 */
enum class EditType { PHONE, EMAIL, NAME }
