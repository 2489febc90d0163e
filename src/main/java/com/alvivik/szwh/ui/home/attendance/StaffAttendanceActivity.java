package com.alvivik.szwh.ui.home.attendance;

/**
 * The attendance screen as opened from a message of the staff-attendance type: the same screen and
 * layout as AttendanceActivity (its own generated binding fills the same fields).
 */
public class StaffAttendanceActivity extends AttendanceActivity {
}
