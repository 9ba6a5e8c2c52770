package app.splicing

/** The drag listener of the stitch list; DragCallback takes it as well as app.pdf.ItemActionListener. */
interface SplicingActionListener : app.pdf.ItemActionListener
