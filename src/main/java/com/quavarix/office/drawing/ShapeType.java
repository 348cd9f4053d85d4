package com.quavarix.office.drawing;

/**
 * This enumeration defines the types of the preset shape.
 */
public enum ShapeType {
    // Callout shapes
    /**
     * Callout 1 with Border and Accent
     * <p>
     * Callout shape has line from the shape edge to the text. This callout shape contains a box along with a line off of the box.
     */
    CALLOUT_1_WITH_BORDER_AND_ACCENT,

    /**
     * Callout 2 with Border and Accent
     * <p>
     * Callout shape has line from the shape edge to the text. This callout shape contains a box along with a line off of the box.
     */
    CALLOUT_2_WITH_BORDER_AND_ACCENT,

    /**
     * Callout 3 with Border and Accent
     * <p>
     * Callout shape has line from the shape edge to the text. This callout shape contains a box along with a line off of the box.
     */
    CALLOUT_3_WITH_BORDER_AND_ACCENT,

    /**
     * Accent Callout 1
     * <p>
     * Callout shape has line from the shape edge to the text. This callout shape contains a single line off of the box.
     */
    ACCENT_CALLOUT_1,

    /**
     * Accent Callout 2
     * <p>
     * Callout shape has line from the shape edge to the text. This callout shape contains a single line off of the box.
     */
    ACCENT_CALLOUT_2,

    /**
     * Accent Callout 3
     * <p>
     * Callout shape has line from the shape edge to the text. This callout shape contains a single line off of the box.
     */
    ACCENT_CALLOUT_3,

    // Buttons
    /**
     * Back or Previous Button
     * <p>
     * A button, presumably on a computer screen, having an arrow pointing left.
     */
    BACK_PREVIOUS_BUTTON,

    /**
     * Beginning Button
     * <p>
     * A button, presumably on a computer screen, having an arrow pointing left with a vertical bar on the left.
     */
    BEGINNING_BUTTON,

    /**
     * Blank Button
     * <p>
     * A blank button.
     */
    BLANK_BUTTON,

    /**
     * Document Button
     * <p>
     * A document button.
     */
    DOCUMENT_BUTTON,

    /**
     * End Button
     * <p>
     * A button, presumably on a computer screen, having an arrow pointing right with a vertical bar on the right.
     */
    END_BUTTON,

    /**
     * Forward or Next Button
     * <p>
     * A button, presumably on a computer screen, having an arrow pointing right.
     */
    FORWARD_NEXT_BUTTON,

    /**
     * Help Button
     * <p>
     * A button, presumably on a computer screen, having a question mark on the middle.
     */
    HELP_BUTTON,

    /**
     * Home Button
     * <p>
     * A button, presumably on a computer screen, having a house on the middle.
     */
    HOME_BUTTON,

    /**
     * Information Button
     * <p>
     * A button, presumably on a computer screen, having a character 'i' on the middle.
     */
    INFORMATION_BUTTON,

    /**
     * Movie Button
     * <p>
     * A movie button.
     */
    MOVIE_BUTTON,

    /**
     * Return Button
     * <p>
     * A button, presumably on a computer screen, having a arrow turning left.
     */
    RETURN_BUTTON,

    /**
     * Sound Button
     * <p>
     * A sound button.
     */
    SOUND_BUTTON,

    /**
     * Curved Arc
     * <p>
     * A curved line that ends in a point.
     */
    CURVED_ARC,

    /**
     * Bent Arrow
     * <p>
     * Right angle type arrow with a sharp turn.
     */
    BENT_ARROW,

    /**
     * Bent Connector 2
     * <p>
     * A bent connector that can end in arrows. The middle section is bent at a 90 degree angle.
     */
    BENT_CONNECTOR_2,

    /**
     * Bent Connector 3
     * <p>
     * A bent connector that can end in arrows. The middle section is bent at a 90 degree angle.
     */
    BENT_CONNECTOR_3,

    /**
     * Bent Connector 4
     * <p>
     * A bent connector that can end in arrows. The middle section has two bend points that form 90 degree angles.
     */
    BENT_CONNECTOR_4,

    /**
     * Bent Connector 5
     * <p>
     * A bent connector that can end in arrows. The middle section has three bend points that form 90 degree angles.
     */
    BENT_CONNECTOR_5,

    /**
     * Bent Up Arrow
     * <p>
     * An arrow in sort of a right angle with two similar length sides ending in an arrowhead.
     */
    BENT_UP_ARROW,

    /**
     * Beveled
     * <p>
     * A beveled square.
     */
    BEVEL,

    /**
     * Block Arc
     * <p>
     * An arc that takes a portion of the outer circle and cuts out the inner portion. The inner and outer edge of the arc are concentric.
     */
    BLOCK_ARC,

    /**
     * Callout 1 with Border
     * <p>
     * Callout shape has line from the shape edge to the text. This callout shape contains a box.
     */
    CALLOUT_1_WITH_BORDER,

    /**
     * Callout 2 with Border
     * <p>
     * Callout shape has line from the shape edge to the text. This callout shape contains a box.
     */
    CALLOUT_2_WITH_BORDER,

    /**
     * Callout 3 with Border
     * <p>
     * Callout shape has line from the shape edge to the text. This callout shape contains a box.
     */
    CALLOUT_3_WITH_BORDER,

    /**
     * Brace Pair
     * <p>
     * Brace shape with curly braces.
     */
    BRACE_PAIR,

    /**
     * Bracket Pair
     * <p>
     * A shape that looks like a rectangle with the top and bottom left/right corners forming rounded square brackets.
     */
    BRACKET_PAIR,

    /**
     * Callout 1
     * <p>
     * A callout shape that contains a single line off of the shape.
     */
    CALLOUT_1,

    /**
     * Callout 2
     * <p>
     * A callout shape that contains a single line off of the shape.
     */
    CALLOUT_2,

    /**
     * Callout 3
     * <p>
     * A callout shape that contains a single line off of the shape.
     */
    CALLOUT_3,

    /**
     * Can
     * <p>
     * A can shape.
     */
    CAN,

    /**
     * Chart Plus
     * <p>
     * A large plus on top of three other primitive types, a square, a circle, and a triangle.
     */
    CHART_PLUS,

    /**
     * Chart Star
     * <p>
     * Similar to the chart plus, a larger star shape on top of three other primitive types, a square, a circle, and a triangle.
     */
    CHART_STAR,

    /**
     * Chart X
     * <p>
     * Similar to the chart plus, a larger X shape on top of three other primitive types, a square, a circle, and a triangle.
     */
    CHART_X,

    /**
     * Chevron
     * <p>
     * A chevron shape. A V shape.
     */
    CHEVRON,

    /**
     * Chord
     * <p>
     * A curved line that creates an arc and has a straight line for its base.
     */
    CHORD,

    /**
     * Circular Arrow
     * <p>
     * An elliptical arc formed from a circle where the start and end of the arc are adjacent to each other and pointing in opposite directions.
     */
    CIRCULAR_ARROW,

    /**
     * Cloud
     * <p>
     * A cloud shape.
     */
    CLOUD,

    /**
     * Cloud Callout
     * <p>
     * A cloud callout shape.
     */
    CALLOUT_CLOUD,

    /**
     * Corner
     * <p>
     * Shape like a wall corner having two inner ribs and as well as two outer ribs.
     */
    CORNER,

    /**
     * Corner Tabs
     * <p>
     * Four free-floating tabs that can be used to highlight a corner of a shape.
     */
    CORNER_TABS,

    /**
     * Cube
     * <p>
     * A cube isometric shape.
     */
    CUBE,

    /**
     * Curved Connector 2
     * <p>
     * A curved connector with one bend.
     */
    CURVED_CONNECTOR_2,

    /**
     * Curved Connector 3
     * <p>
     * A curved connector with two bends.
     */
    CURVED_CONNECTOR_3,

    /**
     * Curved Connector 4
     * <p>
     * A curved connector with three bends.
     */
    CURVED_CONNECTOR_4,

    /**
     * Curved Connector 5
     * <p>
     * A curved connector with four bends.
     */
    CURVED_CONNECTOR_5,

    /**
     * Curved Down Arrow
     * <p>
     * An arrow shape rotated around to point down, with the head of the arrow to the right.
     */
    CURVED_DOWN_ARROW,

    /**
     * Curved Left Arrow
     * <p>
     * An arrow shape, like the curved right arrow, flipped to have the tail on the right and the head of the arrow to the left.
     */
    CURVED_LEFT_ARROW,

    /**
     * Curved Right Arrow
     * <p>
     * An arrow shape that kind of looks like a water splash. The head of the arrow is to the right.
     */
    CURVED_RIGHT_ARROW,

    /**
     * Curved Up Arrow
     * <p>
     * An arrow shape rotated around to point up, with the head of the arrow to the left.
     */
    CURVED_UP_ARROW,

    /**
     * Decagon
     * <p>
     * A 10-sided shape.
     */
    DECAGON,

    /**
     * Diagonal Stripe
     * <p>
     * Two strips that form a right triangle. Like a ribbon bent from the bottom-left to the top-right.
     */
    DIAGONAL_STRIPE,

    /**
     * Diamond
     * <p>
     * A square rotated 45 degrees parallel to the sides.
     */
    DIAMOND,

    /**
     * Dodecagon
     * <p>
     * A 12-sided shape.
     */
    DODECAGON,

    /**
     * Donut
     * <p>
     * A donut shape that looks like a lifesaving ring.
     */
    DONUT,

    /**
     * Double Wave
     * <p>
     * A long, narrow shape in white that ribbon-wraps around two instances of the vertical wave shape.
     */
    DOUBLE_WAVE,

    /**
     * Down Arrow
     * <p>
     * An arrow shape rotated 180 degrees, with the head of the arrow down and the tail of the arrow up.
     */
    DOWN_ARROW,

    /**
     * Down Arrow Callout
     * <p>
     * An arrow that points down, with a solid head and a narrow triangle tail.
     */
    CALLOUT_DOWN_ARROW,

    /**
     * Ellipse
     * <p>
     * An shape with the shape of an ellipse.
     */
    ELLIPSE,

    /**
     * Ellipse Ribbon
     * <p>
     * A large ellipse with the top and the bottom of the ellipse arching to create separate ribbon bands on either side underneath the ellipse.
     */
    ELLIPSE_RIBBON,

    /**
     * Ellipse Ribbon 2
     * <p>
     * A large ellipse with the top and the bottom of the ellipse arching to create separate ribbon bands on either side overtop of the ellipse.
     */
    ELLIPSE_RIBBON_2,

    /**
     * Alternate Process Flow Chart
     * <p>
     * A rectangle with the left and right sides bowed inward.
     */
    ALTERNATE_PROCESS_FLOW_CHART,

    /**
     * Collate Flow Chart
     * <p>
     * Two triangles, one on top of the other.
     */
    COLLATE_FLOW_CHART,

    /**
     * Connector Flow Chart
     * <p>
     * A circle.
     */
    CONNECTOR_FLOW_CHART,

    /**
     * Decision Flow Chart
     * <p>
     * Associated with the decision flow chart element. Represents a decision to be taken, based on calculations or conditions.
     */
    DECISION_FLOW_CHART,

    /**
     * Delay Flow Chart
     * <p>
     * A triangle pointing upwards attached to a square to the right of it.
     */
    DELAY_FLOW_CHART,

    /**
     * Display Flow Chart
     * <p>
     * A shape similar to the right-half of an oval that has a line running along the flat side.
     */
    DISPLAY_FLOW_CHART,

    /**
     * Document Flow Chart
     * <p>
     * A rectangle with an arc for the bottom edge of the shape.
     */
    DOCUMENT_FLOW_CHART,

    /**
     * Extract Flow Chart
     * <p>
     * A triangle.
     */
    EXTRACT_FLOW_CHART,

    /**
     * Input Output Flow Chart
     * <p>
     * A parallelogram with the top-right and bottom-left corners shifted to right.
     */
    INPUT_OUTPUT_FLOW_CHART,

    /**
     * Internal Storage Flow Chart
     * <p>
     * A rectangle that has an inner box located in the top-left corner.
     */
    INTERNAL_STORAGE_FLOW_CHART,

    /**
     * Magnetic Disk Flow Chart
     * <p>
     * A can with the bottom face shown and the body of the can filled in.
     */
    MAGNETIC_DISK_FLOW_CHART,

    /**
     * Magnetic Drum Flow Chart
     * <p>
     * A square with a larger inner circle.
     */
    MAGNETIC_DRUM_FLOW_CHART,

    /**
     * Magnetic Tape Flow Chart
     * <p>
     * An infinity symbol.
     */
    MAGNETIC_TAPE_FLOW_CHART,

    /**
     * Manual Input Flow Chart
     * <p>
     * Trapezoid that flipped to have the smaller parallel side at the bottom.
     */
    MANUAL_INPUT_FLOW_CHART,

    /**
     * Manual Operation Flow Chart
     * <p>
     * Trapezoid that has larger parallel side at the top.
     */
    MANUAL_OPERATION_FLOW_CHART,

    /**
     * Merge Flow Chart
     * <p>
     * Triangle flipped to the side.
     */
    MERGE_FLOW_CHART,

    /**
     * Multi-Document Flow Chart
     * <p>
     * A rectangle with two pentagons: one at the back right hand corner, one in front 2/3 of the way to the right.
     */
    MULTI_DOCUMENT_FLOW_CHART,

    /**
     * Offline Storage Flow Chart
     * <p>
     * Similar to the flow chart connector, circle portion attached to a triangular body.
     */
    OFFLINE_STORAGE_FLOW_CHART,

    /**
     * Off-Page Connector Flow Chart
     * <p>
     * A pentagon with the top coming to a point.
     */
    OFF_PAGE_CONNECTOR_FLOW_CHART,

    /**
     * Online Storage Flow Chart
     * <p>
     * A parallelogram with the top-left and bottom-right corners rounded in.
     */
    ONLINE_STORAGE_FLOW_CHART,

    /**
     * Or Flow Chart
     * <p>
     * A circle with a plus in the middle.
     */
    OR_FLOW_CHART,

    /**
     * Predefined Process Flow Chart
     * <p>
     * Rectangle with two smaller rectangles inside it, one on each side.
     */
    PREDEFINED_PROCESS_FLOW_CHART,

    /**
     * Preparation Flow Chart
     * <p>
     * An elongated hexagon.
     */
    PREPARATION_FLOW_CHART,

    /**
     * Process Flow Chart
     * <p>
     * A rectangle.
     */
    PROCESS_FLOW_CHART,

    /**
     * Punched Card Flow Chart
     * <p>
     * A parallelogram rotated 90 degrees to the right.
     */
    PUNCHED_CARD_FLOW_CHART,

    /**
     * Punched Tape Flow Chart
     * <p>
     * A rectangle with the top-left and bottom-right corners bowed inwards.
     */
    PUNCHED_TAPE_FLOW_CHART,

    /**
     * Sort Flow Chart
     * <p>
     * Two triangles, one on top of the other, with a line between the two.
     */
    SORT_FLOW_CHART,

    /**
     * Summing Junction Flow Chart
     * <p>
     * Circle with a large X on the inside.
     */
    SUMMING_JUNCTION_FLOW_CHART,

    /**
     * Terminator Flow Chart
     * <p>
     * Rectangle with rounded left and right sides.
     */
    TERMINATOR_FLOW_CHART,

    /**
     * Folded Corner
     * <p>
     * A square shape with the top-right corner folded over. Both the front and back side of the paper are white.
     */
    FOLDED_CORNER,

    /**
     * Frame
     * <p>
     * A square frame.
     */
    FRAME,

    /**
     * Funnel
     * <p>
     * A funnel shape.
     */
    FUNNEL,

    /**
     * Gear 6
     * <p>
     * A gear with 6 teeth.
     */
    GEAR_6,

    /**
     * Gear 9
     * <p>
     * A gear with 9 teeth.
     */
    GEAR_9,

    /**
     * Half Frame
     * <p>
     * Frame shape that has been split into two pieces along a diagonal from the top-left to bottom-right corner.
     */
    HALF_FRAME,

    /**
     * Heart
     * <p>
     * A heart shape.
     */
    HEART,

    /**
     * Heptagon
     * <p>
     * A 7-sided shape with a single apex up top.
     */
    HEPTAGON,

    /**
     * Hexagon
     * <p>
     * A shape having six equal length sides forming vertices.
     */
    HEXAGON,

    /**
     * Home Plate
     * <p>
     * Home plate shape from the game of baseball.
     */
    HOME_PLATE,

    /**
     * Horizontal Scroll
     * <p>
     * A horizontal scroll.
     */
    HORIZONTAL_SCROLL,

    /**
     * Irregular Seal 1
     * <p>
     * A 32-vertice seal shape with five long points, like a thorned star or flower.
     */
    IRREGULAR_SEAL_1,

    /**
     * Irregular Seal 2
     * <p>
     * A 16-vertice seal type shape.
     */
    IRREGULAR_SEAL_2,

    /**
     * Left Arrow
     * <p>
     * An arrow.
     */
    LEFT_ARROW,

    /**
     * Left Arrow Callout
     * <p>
     * An arrow that points left, with a solid head and a narrow triangle tail.
     */
    CALLOUT_LEFT_ARROW,

    /**
     * Left Brace
     * <p>
     * A left curly brace.
     */
    LEFT_BRACE,

    /**
     * Left Bracket
     * <p>
     * A rounded square left bracket.
     */
    LEFT_BRACKET,

    /**
     * Left Circular Arrow
     * <p>
     * An elliptical arc formed from a circle where the start and end of the arc are adjacent to each other and pointing in opposite directions.
     */
    LEFT_CIRCULAR_ARROW,

    /**
     * Left Right Arrow
     * <p>
     * An arrow.
     */
    LEFT_RIGHT_ARROW,

    /**
     * Left Right Arrow Callout
     * <p>
     * An arrow that points left and right, with a solid head and a narrow triangle tail.
     */
    CALLOUT_LEFT_RIGHT_ARROW,

    /**
     * Left Right Circular Arrow
     * <p>
     * An elliptical circle with arrows at the top and bottom.
     */
    LEFT_RIGHT_CIRCULAR_ARROW,

    /**
     * Left Right Ribbon
     * <p>
     * A long, narrow shape in white that ribbon-wraps upwards around two instances of a double arrow shape.
     */
    LEFT_RIGHT_RIBBON,

    /**
     * Left Right Up Arrow
     * <p>
     * An arrow that points left, up, and right.
     */
    LEFT_RIGHT_UP_ARROW,

    /**
     * Left Up Arrow
     * <p>
     * An arrow that loops from pointing left, to pointing up, to pointing right.
     */
    LEFT_UP_ARROW,

    /**
     * Lightning Bolt
     * <p>
     * A lightning bolt shape.
     */
    LIGHTNING_BOLT,

    /**
     * Line
     * <p>
     * A straight line that can contain arrows.
     */
    LINE,

    /**
     * Line Inverse
     * <p>
     * A straight line that runs from the bottom-right to top-left.
     */
    LINE_INVERSE,

    /**
     * Math Divide
     * <p>
     * A shape that looks like a minus sign with a dot above and a dot below.
     */
    MATH_DIVIDE,

    /**
     * Math Equal
     * <p>
     * Two same-size parallel lines, left to right.
     */
    MATH_EQUAL,

    /**
     * Math Minus
     * <p>
     * A shape that looks like a minus sign with a height smaller than its width.
     */
    MATH_MINUS,

    /**
     * Math Multiply
     * <p>
     * A multiplication sign.
     */
    MATH_MULTIPLY,

    /**
     * Math Not Equal
     * <p>
     * Two same-size parallel lines, left to right. A slanted line points a page right to page left through the two parallel lines.
     */
    MATH_NOT_EQUAL,

    /**
     * Math Plus
     * <p>
     * Shape that looks like a plus sign with the same height and width.
     */
    MATH_PLUS,

    /**
     * Moon
     * <p>
     * Three-quarter moon. Looks like the block C (REVERSED C).
     */
    MOON,

    /**
     * Non-Isosceles Trapezoid
     * <p>
     * Shape that looks like a trapezoid (vertical with a wider base).
     */
    NON_ISOSCELES_TRAPEZOID,

    /**
     * No Smoking
     * <p>
     * International 'no smoking' symbol.
     */
    NO_SMOKING,

    /**
     * Notched Right Arrow
     * <p>
     * A right pointing arrow with a concave arrow in the rear of its tail.
     */
    NOTCHED_RIGHT_ARROW,

    /**
     * Octagon
     * <p>
     * A 8-sided shape similar to a stop sign.
     */
    OCTAGON,

    /**
     * Parallelogram
     * <p>
     * A parallelogram shape.
     */
    PARALLELOGRAM,

    /**
     * Pentagon
     * <p>
     * A shape forming a house-shaped 5-sided object.
     */
    PENTAGON,

    /**
     * Pie
     * <p>
     * A pie shaped slice that forms an arc of an ellipse unioned to create a filled region.
     */
    PIE,

    /**
     * Pie Wedge
     * <p>
     * A wedge of a circle cut at a 90 degree angle and with arc and closing chord sides forming a filled region.
     */
    PIE_WEDGE,

    /**
     * Plaque
     * <p>
     * A plaque shape with a convex perimeter and combination of inward curve forming the border.
     */
    PLAQUE,

    /**
     * Plaque Tabs
     * <p>
     * Four free-floating tabs that can be used to connect one shape to another.
     */
    PLAQUE_TABS,

    /**
     * Plus
     * <p>
     * A plus shape.
     */
    PLUS,

    /**
     * Quad Arrow
     * <p>
     * An arrow pointing up to down and left to right.
     */
    QUAD_ARROW,

    /**
     * Quad Arrow Callout
     * <p>
     * An arrow pointing up to down and left to right, with a solid head and thin triangle tail.
     */
    CALLOUT_QUAD_ARROW,

    /**
     * Rectangle
     * <p>
     * A basic rectangle.
     */
    RECTANGLE,

    /**
     * Ribbon
     * <p>
     * Sort of looked like a folded line shape pointing downwards with the head of the arrow pointing left and upwards. Rotated into a C shape. Actually, it's a ribbon unrolling.
     */
    RIBBON,

    /**
     * Ribbon 2
     * <p>
     * Shape looks like a ribbon bending at the left tail from facing down to facing up with the head of the arrow on the upper left.
     */
    RIBBON_2,

    /**
     * Right Arrow
     * <p>
     * The typical idea of an arrow pointing right.
     */
    RIGHT_ARROW,

    /**
     * Right Arrow Callout
     * <p>
     * An arrow that points right, with a solid head and a narrow triangle tail.
     */
    CALLOUT_RIGHT_ARROW,

    /**
     * Right Brace
     * <p>
     * Right curly brace.
     */
    RIGHT_BRACE,

    /**
     * Right Bracket
     * <p>
     * A rounded square right bracket.
     */
    RIGHT_BRACKET,

    /**
     * One Round Corner Rectangle
     * <p>
     * One round corner rectangle.
     */
    ONE_ROUND_CORNER_RECTANGLE,

    /**
     * Two Diagonal Round Corner Rectangle
     * <p>
     * Two rounded corner rectangle with opposite corners rounded.
     */
    TWO_DIAGONAL_ROUND_CORNER_RECTANGLE,

    /**
     * Two Same Side Round Corner Rectangle
     * <p>
     * Two rounded corner rectangle with two adjacent corners rounded.
     */
    TWO_SAME_SIDE_ROUND_CORNER_RECTANGLE,

    /**
     * Round Corner Rectangle
     * <p>
     * A rectangle with all four corners rounded.
     */
    ROUND_CORNER_RECTANGLE,

    /**
     * Right Triangle
     * <p>
     * Triangle with a right angle (90 degrees).
     */
    RIGHT_TRIANGLE,

    /**
     * Smiley Face
     * <p>
     * Smiley face shape.
     */
    SMILEY_FACE,

    /**
     * One Snip Corner Rectangle
     * <p>
     * One snip corner rectangle.
     */
    ONE_SNIP_CORNER_RECTANGLE,

    /**
     * Two Diagonal Snip Corner Rectangle
     * <p>
     * Two snip corner rectangle with opposite corners snipped.
     */
    TWO_DIAGONAL_SNIP_CORNER_RECTANGLE,

    /**
     * Two Same Side Snip Corner Rectangle
     * <p>
     * Two snip corner rectangle with two adjacent corners snipped.
     */
    TWO_SAME_SIDE_SNIP_CORNER_RECTANGLE,

    /**
     * One Snip One Round Corner Rectangle
     * <p>
     * One snip one round corner rectangle.
     */
    ONE_SNIP_ONE_ROUND_CORNER_RECTANGLE,

    /**
     * Square Tabs
     * <p>
     * Four free-floating tabs that can be used to connect one shape to another.
     */
    SQUARE_TABS,

    /**
     * Star 10
     * <p>
     * An explosion type ribbed shape with varying length ribs overall. Based on a 10 pointed star.
     */
    STAR_10,

    /**
     * Star 12
     * <p>
     * An explosion type ribbed shape with varying length ribs overall. Based on a 12 pointed star.
     */
    STAR_12,

    /**
     * Star 16
     * <p>
     * An explosion type ribbed shape with varying length ribs overall. Based on a 16 pointed star.
     */
    STAR_16,

    /**
     * Star 24
     * <p>
     * An explosion type ribbed shape with varying length ribs overall. Based on a 24 pointed star.
     */
    STAR_24,

    /**
     * Star 32
     * <p>
     * An explosion type ribbed shape with varying length ribs overall. Based on a 32 pointed star.
     */
    STAR_32,

    /**
     * Star 4
     * <p>
     * A 4-pointed star that forms a plus sign between a square.
     */
    STAR_4,

    /**
     * Star 5
     * <p>
     * A 5 pointed star.
     */
    STAR_5,

    /**
     * Star 6
     * <p>
     * A star with six points.
     */
    STAR_6,

    /**
     * Star 7
     * <p>
     * A star with seven points.
     */
    STAR_7,

    /**
     * Star 8
     * <p>
     * A 8 point star shape.
     */
    STAR_8,

    /**
     * Straight Connector 1
     * <p>
     * A straight connector that can contain arrow endings.
     */
    STRAIGHT_CONNECTOR_1,

    /**
     * Striped Right Arrow
     * <p>
     * A right arrow with smaller arrows inside it.
     */
    STRIPED_RIGHT_ARROW,

    /**
     * Sun
     * <p>
     * A sun shape. A large circle with very short triangular rays formed in a circle around the large circle.
     */
    SUN,

    /**
     * Swoosh Arrow
     * <p>
     * A long arrow curved like the growl of a cat.
     */
    SWOOSH_ARROW,

    /**
     * Teardrop
     * <p>
     * A teardrop shape. A parent shape of teardrop callouts.
     */
    TEARDROP,

    /**
     * Trapezoid
     * <p>
     * A trapezoid shape (vertical with a narrow base).
     */
    TRAPEZOID,

    /**
     * Triangle
     * <p>
     * A basic triangle.
     */
    TRIANGLE,

    /**
     * Up Arrow
     * <p>
     * An arrow (up).
     */
    UP_ARROW,

    /**
     * Up Arrow Callout
     * <p>
     * An arrow that points up, with a solid head and a narrow triangle tail.
     */
    CALLOUT_UP_ARROW,

    /**
     * Up Down Arrow
     * <p>
     * An arrow that points up and down.
     */
    UP_DOWN_ARROW,

    /**
     * Up Down Arrow Callout
     * <p>
     * An arrow that points up and down, with a solid head and thin triangle tail.
     */
    CALLOUT_UP_DOWN_ARROW,

    /**
     * U Turn Arrow
     * <p>
     * A U turn arrow.
     */
    U_TURN_ARROW,

    /**
     * Vertical Scroll
     * <p>
     * A vertical scroll.
     */
    VERTICAL_SCROLL,

    /**
     * Wave
     * <p>
     * Long narrow shape that appears to wrap around two instances a left right arrow shape.
     */
    WAVE,

    // Wedge callout shapes
    /**
     * Wedge Ellipse Callout
     * <p>
     * A callout balloon shape.
     */
    CALLOUT_WEDGE_ELLIPSE,

    /**
     * Wedge Rectangle Callout
     * <p>
     * A callout balloon shape.
     */
    CALLOUT_WEDGE_RECTANGLE,

    /**
     * Wedge Round Rectangle Callout
     * <p>
     * A callout balloon shape.
     */
    CALLOUT_WEDGE_ROUND_RECTANGLE,

    /** Not a shape type */
    NONE
}
