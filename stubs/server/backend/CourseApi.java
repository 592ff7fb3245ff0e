/* Backend stand-in (see Backend): Courses, live rooms and VIP (jobs 27-36). */
package backend;

public class CourseApi implements Backend.Module {
    @Override
    public void register(Backend b) {
    }
}
