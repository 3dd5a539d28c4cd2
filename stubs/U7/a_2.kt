// Stand-in: Firebase Performance's config resolver (U7.a_2), a part S7.b_2 is built from; firebase-perf is
// not served and nothing reads it, so it has no members.
package U7

class a_2
