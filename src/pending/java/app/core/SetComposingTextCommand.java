/*
 * Edit command that writes composing text into an EditBuffer: it replaces the current composition,
 * or the selection when there is none, marks the inserted text as the new composition unless it is
 * empty, then places a collapsed cursor relative to that text. equals and hashCode use only the
 * plain text and newCursorPosition.
 */
package app.core;

public final class SetComposingTextCommand implements Listener {
   public final AnnotatedText composingText;
   public final int newCursorPosition;

   public SetComposingTextCommand(String text, int newCursorPosition) {
      this.composingText = new AnnotatedText(text, null, 6);
      this.newCursorPosition = newCursorPosition;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof SetComposingTextCommand)) {
         return false;
      } else {
         String text = this.composingText.text;
         SetComposingTextCommand that = (SetComposingTextCommand)other;
         if(!ObjectsUtil.areEqual(text, that.composingText.text)) {
            return false;
         } else if(this.newCursorPosition != that.newCursorPosition) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      return this.composingText.text.hashCode() * 31 + this.newCursorPosition;
   }

   @Override
   public final void onEvent(EditBuffer buffer) {
      int compositionStart = buffer.compositionStart;
      AnnotatedText composing = this.composingText;
      // Stays -1 unless the selection is collapsed
      int cursor = -1;
      // A compositionStart of -1 means there is no composition, so the selection range is replaced
      // instead.
      if(compositionStart != -1) {
         String text = composing.text;
         buffer.replace(compositionStart, buffer.compositionEnd, text);
         if(text.length() > 0) {
            buffer.setComposition(compositionStart, text.length() + compositionStart);
         }
      } else {
         int selectionStart = buffer.selectionStart;
         String text = composing.text;
         buffer.replace(selectionStart, buffer.selectionEnd, text);
         if(text.length() > 0) {
            buffer.setComposition(selectionStart, text.length() + selectionStart);
         }
      }

      int start = buffer.selectionStart;
      int end = buffer.selectionEnd;
      if(start == end) {
         cursor = end;
      }

      int offset = this.newCursorPosition;
      // Positive offsets count from the end of the inserted text, others from its start: with the
      // cursor at 5 after inserting abc, offset 1 gives 5, 0 gives 2 and -1 gives 1. A selection
      // that is not collapsed leaves cursor at -1, so offset 1 yields -1, and the clamp to the
      // buffer length turns that into 0.
      int position = StringResources.coerceInInt(offset > 0 ? cursor + offset - 1 : cursor + offset - composing.text.length(), 0, buffer.content.length());
      buffer.setSelection(position, position);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("SetComposingTextCommand(text='");
      builder.append(this.composingText.text);
      builder.append("', newCursorPosition=");
      return ComposeHelpers2.appendWithSuffix(builder, this.newCursorPosition, ')');
   }
}
