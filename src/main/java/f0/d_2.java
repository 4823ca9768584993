package f0;

/**
 * Element type of the parameter list that app.sifting.TrimmedListBase trims. Nothing reads its
 * members, and its original (a node type of the shrunk logback copy) can't be told from its use,
 * so it stays a bare type.
 */
public class d_2 {
}
